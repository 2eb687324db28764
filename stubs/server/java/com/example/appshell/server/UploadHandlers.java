package com.example.appshell.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/** The video-on-demand upload service: keeps each file posted to it under dataDir/vod. */
final class UploadHandlers {
    static void register(StandInServer s) {
        s.route("/vod/upload", r -> {
            Path to = s.dataDir.resolve("vod").resolve(Path.of(r.fileNames.get("file")).getFileName());
            Files.createDirectories(to.getParent());
            Files.write(to, r.files.get("file"));
            return Map.of("FileName", to.getFileName().toString(), "Size", Files.size(to));
        });
    }
}
