/*
 * Data holder with one public list of strings named missOrderList.
 */
package com.rh.common;

import java.util.List;

public class JsonMissOrder {
    public List<String> missOrderList;
}
