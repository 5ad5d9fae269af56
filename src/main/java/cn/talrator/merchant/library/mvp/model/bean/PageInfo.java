package cn.talrator.merchant.library.mvp.model.bean;

/**
 * Paging state handed to list views: more pages remain while current is below page.
 */
public class PageInfo {
    private final int total;
    private final int page;
    private final int size;
    private final int current;

    /**
     * @param total   number of records
     * @param page    number of pages
     * @param size    page size
     * @param current current page, from 1
     */
    public PageInfo(int total, int page, int size, int current) {
        this.total = total;
        this.page = page;
        this.size = size;
        this.current = current;
    }

    public int getPage() {
        return page;
    }

    public int getCurrent() {
        return current;
    }
}
