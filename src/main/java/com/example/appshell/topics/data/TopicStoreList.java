package com.example.appshell.topics.data;

import java.util.ArrayList;

/**
 * The stores of a topic, shown as one banner item; the list itself is the banner's item list.
 */
public class TopicStoreList extends ArrayList<TopicStore> {
}
