package com.example.appshell.topics.data;

/**
 * One store of a topic's store banner (TopicStoreListViewBinder).
 */
public class TopicStore {
    private String STORE_NAME;
    private String ADDRESS;
    private String STORE_IMG;

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getSTORE_IMG() {
        return STORE_IMG;
    }
}
