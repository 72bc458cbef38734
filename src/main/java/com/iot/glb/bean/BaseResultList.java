/*
 * Extends BaseResult with one paged list. Type T describes result and type E describes the rows.
 */
package com.iot.glb.bean;

/**
 * Reply envelope for a paged list: the BaseResult fields (result carries an optional header of
 * type T) plus resultList, one page of rows of type E.
 */
public class BaseResultList<T, E> extends BaseResult<T> {

    /**
     * Null when the reply has no list.
     */
    private ResultList<E> resultList;

    public ResultList<E> getResultList() {
        return resultList;
    }
}
