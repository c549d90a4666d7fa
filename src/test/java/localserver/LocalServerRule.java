package localserver;

import app.net.ApiClient;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The local material server for a test: MaterialServer on a free port over a fresh data folder, made the API host, then
 * stopped and the host reset. As a @Rule it starts after the test's start (BeautyPlusApplication); as a @ClassRule it
 * starts before the class's first start, for hosts the start reads once (ServerUrls builds its URLs when first loaded).
 * Each start's own requests reach it too: look a test's request up among getRequests().
 */
public class LocalServerRule extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();
    private File data;
    private MaterialServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        data = folder.newFolder("data");
        server = new MaterialServer(data, 0).start();
        ApiClient.setHost(server.getUrl());
    }

    @Override
    protected void after() {
        server.stop();
        ApiClient.setHost(null);
        folder.delete();
    }

    public String getUrl() {
        return server.getUrl();
    }

    public List<String> getRequests() {
        return server.getRequests();
    }

    /** Writes a file the server answers with, at a path under the data folder (see MaterialServer). */
    public File write(String path, String text) throws IOException {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Writes a zip of one text entry, at a path under the data folder. */
    public File zip(String path, String entry, String text) throws IOException {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return file;
    }
}
