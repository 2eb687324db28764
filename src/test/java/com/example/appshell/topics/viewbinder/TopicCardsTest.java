/*
 * Binds a store banner and a topic through one MultiTypeAdapter in a RecyclerView laid out by
 * hand. It checks that a single-store banner hides its pager indicator, that the topic shows its
 * title and nickname with the image count hidden at 0, and that a click reports the adapter
 * position.
 */
package com.example.appshell.topics.viewbinder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.topics.data.Topic;
import com.example.appshell.topics.data.TopicStoreList;
import com.example.appshell.utils.gson.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicCardsTest {
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void topicWithoutOwnerAndOneStoreBanner() {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> clicked = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The listener records the position of each clicked topic.
        adapter.register(Topic.class, new ProductTopicViewBinder((v, position) -> clicked.add(position)));
        adapter.register(TopicStoreList.class, new TopicStoreListViewBinder(7));
        adapter.setItems(Arrays.asList(
                JsonUtils.toObject("[{\"STORE_NAME\":\"中山路店\",\"ADDRESS\":\"中山路1号\"}]", TopicStoreList.class),
                JsonUtils.toObject("{\"TITLE\":\"新表到店\",\"NICKNAME\":\"小林\",\"TOPICIMGCOUNT\":0,\"STORE_NAME\":\"中山路店\"}", Topic.class)));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // An exact measure and layout of 480 by 1600 make the unattached RecyclerView create and
        // bind both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        View banner = list.getChildAt(0);
        assertEquals(View.GONE, banner.findViewById(R.id.pager_indicator).getVisibility());
        RecyclerView stores = banner.findViewById(R.id.recycler_view);
        assertEquals(1, stores.getChildCount());
        assertEquals("中山路1号", text(stores.getChildAt(0), R.id.tv_topic_store_address));

        View topic = list.getChildAt(1);
        assertEquals("新表到店", text(topic, R.id.tv_title));
        assertEquals("小林", text(topic, R.id.tv_username));
        assertEquals(View.GONE, topic.findViewById(R.id.tv_images_count).getVisibility());
        topic.performClick();
        // The topic is the second item, so the click reports position 1.
        assertEquals(Arrays.asList(1), clicked);
    }
}
