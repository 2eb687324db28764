package com.example.appshell.topics.data;

/**
 * One store of a topic's store banner (TopicStoreListViewBinder).
 */
public class TopicStore {
}
