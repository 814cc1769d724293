/*
 * Holds a complaint list result: a report count kept as text plus a list of AgentComplaintItem
 * rows, both stored and returned by reference.
 */
package com.quamevex.shop.mao.bean;

import java.util.List;

public class AgentComplaint {


    private String reportCount;

    /**
     * No null or size check is made, and nothing ties this list's size to reportCount.
     */
    private List<AgentComplaintItem> items;

    public String getReportCount() {
        return reportCount;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    public List<AgentComplaintItem> getItems() {
        return items;
    }

    public void setItems(List<AgentComplaintItem> items) {
        this.items = items;
    }


}
