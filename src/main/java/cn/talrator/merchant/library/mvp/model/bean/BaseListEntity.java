/*
 * Gson fills these fields from the page JSON; with no setters, the getters return what was parsed,
 * and fields absent from the JSON stay null or 0.
 */
package cn.talrator.merchant.library.mvp.model.bean;

import java.util.ArrayList;

/**
 * The page payload {"records":[..],"total":..,"size":..,"current":..,"pages":..}. Pages start at 1.
 */
public class BaseListEntity<E> {
    private ArrayList<E> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public ArrayList<E> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return size;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }
}
