/*
 * A mutable, serializable pair of two typed values. The constructor stores them through the public
 * setters, and either value can be replaced later.
 */
package com.valderel.android.utils;

import java.io.Serializable;

public class TupleTwo<T, E> implements Serializable {
    private static final long serialVersionUID = -6326386809161935965L;

    public TupleTwo(T one, E two) {
        setTupleOne(one);
        setTupleTwo(two);
    }

    private T tupleOne;
    private E tupleTwo;

    public T getTupleOne() {
        return tupleOne;
    }

    public void setTupleOne(T tupleOne) {
        this.tupleOne = tupleOne;
    }

    public E getTupleTwo() {
        return tupleTwo;
    }

    public void setTupleTwo(E tupleTwo) {
        this.tupleTwo = tupleTwo;
    }
}
