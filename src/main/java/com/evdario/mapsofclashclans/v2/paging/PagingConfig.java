package com.evdario.mapsofclashclans.v2.paging;

/**
 * Where a paged list stands: the 1-based page just loaded, the number of pages and rows a page.
 */
public class PagingConfig {
    private int currentPage;
    private int pageCount;
    private int pageSize;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** True while a page after the current one exists. */
    public boolean hasNextPage() {
        return currentPage < pageCount;
    }
}
