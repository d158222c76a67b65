/*
 * Reads paging metadata from the "meta" then "pagination" objects of a JSON response into five
 * integers that can be read through getters. Because parse is the only JSON entry point, callers
 * get a usable object even when the metadata is missing.
 */
package com.ixravel.solosdk.api.models;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class Pagination
{
    /**
     * Multi-line, tab-indented dump of all five values, meant for logs.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Pagination \n\t");
        sb.append("total = ").append(total).append("\n\t");
        sb.append("count = ").append(count).append("\n\t");
        sb.append("perPage = ").append(perPage).append("\n\t");
        sb.append("currentPage = ").append(currentPage).append("\n\t");
        sb.append("totalPages = ").append(totalPages);

        return sb.toString();
    }
    public Pagination(int total, int count, int perPage, int currentPage, int totalPages) {
        this.total = total;
        this.count = count;
        this.perPage = perPage;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
    }

    /**
     * A null response, a missing "meta" or a missing "pagination" each yield total, count,
     * perPage, currentPage and totalPages all equal to 1, which describes a single page.
     */
    public static Pagination parse(JSONObject object) {
        if (null == object) {
            return new Pagination(1, 1, 1, 1, 1);
        }

        JSONObject meta = object.optJSONObject("meta");
        if (null == meta) {
            return new Pagination(1, 1, 1, 1, 1);
        }

        JSONObject pagination = meta.optJSONObject("pagination");

        if (null == pagination) {
            return new Pagination(1, 1, 1, 1, 1);
        }

        // For {"total":45,"count":20,"per_page":20,"current_page":1,"total_pages":3} this gives
        // total 45, count 20, perPage 20, currentPage 1 and totalPages 3; the snake_case keys map
        // to camelCase fields.
        int total = JSONObjectExt.toInt(pagination, "total");
        int count = JSONObjectExt.toInt(pagination, "count");
        int perPage = JSONObjectExt.toInt(pagination, "per_page");
        int currentPage = JSONObjectExt.toInt(pagination, "current_page");
        int totalPages = JSONObjectExt.toInt(pagination, "total_pages");

        return new Pagination(total, count, perPage, currentPage, totalPages);
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Set only by the constructor and never changed afterwards, since the class has no setters.
     */
    private int total;
    private int count;
    private int perPage;
    private int currentPage;
    private int totalPages;
}
