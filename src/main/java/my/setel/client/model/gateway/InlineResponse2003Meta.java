/*
 * Models the paging block of the InlineResponse2003 envelope: item count, page size, current page,
 * last page, total, and the links to the next and previous pages. Gson binds the camelCase fields
 * to snake_case keys such as "per_page". The class stores whatever arrives and checks no relation
 * between the numbers; for example, a currentPage larger than lastPage raises no error here.
 */
package my.setel.client.model.gateway;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class InlineResponse2003Meta {
    /**
     * All five counters are Integer rather than int, so each can be null when its key is missing,
     * and unboxing a null one into an int would throw NullPointerException.
     */
    @SerializedName("count")
    private Integer count = null;

    @SerializedName("per_page")
    private Integer perPage = null;

    @SerializedName("current_page")
    private Integer currentPage = null;

    @SerializedName("last_page")
    private Integer lastPage = null;

    @SerializedName("total")
    private Integer total = null;

    /**
     * Page links are kept as plain Strings rather than URL or URI objects, so no syntax check
     * happens when they are read.
     */
    @SerializedName("next_page_url")
    private String nextPageUrl = null;

    @SerializedName("previous_page_url")
    private String previousPageUrl = null;


    /**
     * Four-space nesting helper: every newline in the value's toString gains an indent, and null
     * prints as null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public InlineResponse2003Meta count(Integer count) {
        this.count = count;
        return this;
    }

    public InlineResponse2003Meta currentPage(Integer currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InlineResponse2003Meta inlineResponse2003Meta = (InlineResponse2003Meta) o;
        // Compares all seven fields, so two pages with the same numbers but different link strings
        // are not equal.
        return Objects.equals(this.count, inlineResponse2003Meta.count) &&
                Objects.equals(this.perPage, inlineResponse2003Meta.perPage) &&
                Objects.equals(this.currentPage, inlineResponse2003Meta.currentPage) &&
                Objects.equals(this.lastPage, inlineResponse2003Meta.lastPage) &&
                Objects.equals(this.total, inlineResponse2003Meta.total) &&
                Objects.equals(this.nextPageUrl, inlineResponse2003Meta.nextPageUrl) &&
                Objects.equals(this.previousPageUrl, inlineResponse2003Meta.previousPageUrl);
    }

    public Integer getCount() {
        return count;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public String getPreviousPageUrl() {
        return previousPageUrl;
    }

    public Integer getTotal() {
        return total;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, which keeps the two consistent.
        return Objects.hash(count, perPage, currentPage, lastPage, total, nextPageUrl, previousPageUrl);
    }

    public InlineResponse2003Meta lastPage(Integer lastPage) {
        this.lastPage = lastPage;
        return this;
    }

    public InlineResponse2003Meta nextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
        return this;
    }

    public InlineResponse2003Meta perPage(Integer perPage) {
        this.perPage = perPage;
        return this;
    }

    public InlineResponse2003Meta previousPageUrl(String previousPageUrl) {
        this.previousPageUrl = previousPageUrl;
        return this;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public void setPreviousPageUrl(String previousPageUrl) {
        this.previousPageUrl = previousPageUrl;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Prints every field on its own line in declaration order, with null values shown as
        // "null".
        return "class InlineResponse2003Meta {\n" +
                "    count: " + toIndentedString(count) + "\n" +
                "    perPage: " + toIndentedString(perPage) + "\n" +
                "    currentPage: " + toIndentedString(currentPage) + "\n" +
                "    lastPage: " + toIndentedString(lastPage) + "\n" +
                "    total: " + toIndentedString(total) + "\n" +
                "    nextPageUrl: " + toIndentedString(nextPageUrl) + "\n" +
                "    previousPageUrl: " + toIndentedString(previousPageUrl) + "\n" +
                "}";
    }

    public InlineResponse2003Meta total(Integer total) {
        this.total = total;
        return this;
    }
}
