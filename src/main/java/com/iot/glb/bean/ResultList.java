/*
 * Read-only page of a paged reply, typed by the row class E, with a test for whether more pages
 * follow.
 */
package com.iot.glb.bean;

import java.util.List;

/**
 * One page of a paged reply: the rows plus the page number and the page count.
 */
public class ResultList<E> {

    private List<E> rows;
    private int pageNumber;
    private int totalPage;

    public List<E> getRows() {
        return rows;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * True while pages after this one remain, e.g. page 2 of 3. The misspelt name is the one the
     * callers use.
     */
    public boolean hasNaxt() {
        // Strict less-than: on the last page, e.g. 3 of 3, this is false, and with totalPage 0 it
        // is false for any page number from 0 up.
        return pageNumber < totalPage;
    }
}
