package com.example.appshell.topics.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.aliyun.svideosdk.editor.impl.AliyunComposeFactory;
import com.aliyun.svideosdk.editor.impl.AliyunVodCompose;
import com.example.appshell.ServerTest;
import com.example.appshell.entity.Media;
import com.example.appshell.topics.data.UploadImageAuth;
import com.example.appshell.topics.data.UploadVideoAuth;
import com.example.topoicpublish.LocalImage;
import com.example.topoicpublish.LocalVideo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class AliyunUploaderTest extends ServerTest {
    private static final String ADDRESS = "https://vod.example.com/vod/upload";

    /**
     * Writes a file of size zero bytes into the JUnit temporary folder and returns its path.
     */
    private String file(String name, int size) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), new byte[size]);
        return f.getPath();
    }

    private static Pair<LocalImage, UploadImageAuth> image(String path, float ratio, String id) {
        return Pair.create(new LocalImage(path, ratio), new Gson().fromJson("{imageId:'" + id
                + "',imageURL:'https://img.example.com/" + id + "',uploadAddress:'" + ADDRESS + "',uploadAuth:'a'}", UploadImageAuth.class));
    }

    private static Media await(Single<Media> single) {
        // Waits up to 10 seconds and fails unless the Single completed, then returns its one
        // value.
        return single.test().awaitDone(10, TimeUnit.SECONDS).assertComplete().values().get(0);
    }

    @Test
    public void imageReachesTheServerAndMediaCarriesTheAuthAndRatio() throws Exception {
        String path = file("a.jpg", 20000);
        Media media = await(AliyunUploader.uploadImage(RuntimeEnvironment.getApplication(), image(path, 1.5f, "img1")));
        assertEquals("img1", media.getMEDIAID());
        assertEquals("https://img.example.com/img1", media.getMEDIA_URL());
        assertEquals("https://img.example.com/img1", media.getMEDIA_COVER());
        assertEquals(1.5f, media.getWHRATE(), 0f);
        // The server's copy must match the local file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()),
                Files.readAllBytes(server.dataDir.resolve("vod/a.jpg")));
    }

    @Test
    public void imagesUploadingAtOnceEachGetTheirOwnIdAndRatio() throws Exception {
        // The larger upload (20000 bytes) is still running while the smaller one (100 bytes)
        // completes. Its result must still carry id "p" and ratio 1, not the second upload's
        // values.
        TestObserver<Media> first = AliyunUploader.uploadImage(RuntimeEnvironment.getApplication(), image(file("p.jpg", 20000), 1f, "p")).test();
        assertEquals("q", await(AliyunUploader.uploadImage(RuntimeEnvironment.getApplication(), image(file("q.jpg", 100), 2f, "q"))).getMEDIAID());
        Media media = first.awaitDone(10, TimeUnit.SECONDS).assertComplete().values().get(0);
        assertEquals("p", media.getMEDIAID());
        assertEquals(1f, media.getWHRATE(), 0f);
    }

    @Test
    public void missingFileFailsWithBadArguments() {
        // With no file at the path the upload cannot start, and the uploader reports "上传参数错误".
        AliyunUploader.uploadImage(RuntimeEnvironment.getApplication(), image("/no/such.jpg", 1f, "x"))
                .test().assertErrorMessage("上传参数错误");
    }

    @Test
    public void coverThenVideoYieldsVideoIdAndCoverUrl() throws Exception {
        AliyunVodCompose composer = AliyunComposeFactory.createAliyunVodCompose();
        // init must come before any upload because it builds the HTTP client that the upload uses.
        composer.init(RuntimeEnvironment.getApplication());
        UploadVideoAuth auth = new Gson().fromJson("{videoId:'v1',uploadAddress:'" + ADDRESS + "',uploadAuth:'a'}", UploadVideoAuth.class);
        Media media = await(AliyunUploader.uploadVideoWithCover(composer,
                Pair.create(new LocalVideo(file("v.mp4", 30000), 0.8f), auth), image(file("c.jpg", 100), 2f, "c1")));
        assertEquals("v1", media.getMEDIAID());
        assertEquals("https://img.example.com/c1", media.getMEDIA_COVER());
        assertEquals(0.8f, media.getWHRATE(), 0f);
        assertEquals(30000, Files.size(server.dataDir.resolve("vod/v.mp4")));
    }
}
