// Stand-in for ByteDance's template engine (com.bytedance.adsdk.ugeno), which no registry serves: not the engine's own code.
package widget;

/** The template's video widget: only a type argument here. */
public class VideoWidget {
}
