/*
 * Talks to the server over HTTP and maps repo files to a local cache folder. Every public call
 * goes through request, which builds a URL of the form server/repos/<repoID>/<op>?p=<path>, adding
 * &to=<target> when there is one. request sends an optional body and returns the whole response as
 * bytes, or throws IOException for any failure or non-2xx status. Calls block, so callers must run
 * them off the main thread. The only state is the fixed server URL and cache folder.
 */
package com.dordalor.cloud.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The cache paths of the repos' files, and the calls to the server. */
public class DataManager {
    private final String mServerUrl;
    private final File mCacheDir;

    public DataManager(String serverUrl, File cacheDir) {
        mServerUrl = serverUrl;
        mCacheDir = cacheDir;
    }

    /**
     * Cache copies live in a folder named repoName-repoID under the cache dir. For example,
     * "Repo", "repo1" and "/docs/a.txt" give <cache>/Repo-repo1/docs/a.txt. The File is only built
     * here, not checked or created.
     */
    public File getLocalRepoFile(String repoName, String repoID, String path) {
        return new File(new File(mCacheDir, repoName + "-" + repoID), path);
    }

    public List<SeafDirent> listDir(String repoID, String path) throws IOException {
        String json = new String(request("GET", repoID, "dir", path, null, null), StandardCharsets.UTF_8);
        List<SeafDirent> dirents = new ArrayList<>();
        try {
            // Expects a JSON array of objects with name and type. Only type "dir" makes a folder;
            // anything else is a file, and other fields such as size are ignored. JSON errors are
            // rethrown as IOException so callers need only one catch.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                dirents.add(new SeafDirent(entry.getString("name"), "dir".equals(entry.getString("type"))));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return dirents;
    }

    /**
     * Holds the whole file in memory, creates missing parent folders, then overwrites any earlier
     * cached copy.
     */
    public void download(String repoID, String path, File file) throws IOException {
        byte[] data = request("GET", repoID, "file", path, null, null);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
    }

    public void upload(String repoID, String path, File file) throws IOException {
        // The local file's bytes become the PUT body.
        request("PUT", repoID, "file", path, null, Files.readAllBytes(file.toPath()));
    }

    public void rename(String repoID, String path, String newName) throws IOException {
        request("POST", repoID, "rename", path, newName, null);
    }

    public void delete(String repoID, String path) throws IOException {
        request("POST", repoID, "delete", path, null, null);
    }

    public void copy(String repoID, String path, String dstDir) throws IOException {
        request("POST", repoID, "copy", path, dstDir, null);
    }

    public void move(String repoID, String path, String dstDir) throws IOException {
        request("POST", repoID, "move", path, dstDir, null);
    }

    public void star(String repoID, String path) throws IOException {
        request("POST", repoID, "star", path, null, null);
    }

    /** Returns a link that serves the file, or the folder's listing. */
    public String share(String repoID, String path) throws IOException {
        return new String(request("POST", repoID, "share", path, null, null), StandardCharsets.UTF_8);
    }

    private byte[] request(String method, String repoID, String op, String path, String to, byte[] body)
            throws IOException {
        // URLEncoder form-encodes, so slashes and spaces are escaped as well: "/docs/a b.txt"
        // becomes p=%2Fdocs%2Fa+b.txt.
        String query = "?p=" + URLEncoder.encode(path, "UTF-8")
                + (to == null ? "" : "&to=" + URLEncoder.encode(to, "UTF-8"));
        URL url = new URL(mServerUrl + "/repos/" + URLEncoder.encode(repoID, "UTF-8") + "/" + op + query);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(method);
            // setDoOutput must come before getOutputStream. The body is written and closed before
            // getResponseCode sends the request and reads the status.
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            // Any status outside 200 to 299 fails. A 404 becomes "HTTP 404: " followed by the
            // server's error body, or plain "HTTP 404" when there is no error stream.
            if (code / 100 != 2) {
                InputStream error = connection.getErrorStream();
                throw new IOException("HTTP " + code
                        + (error == null ? "" : ": " + new String(error.readAllBytes(), StandardCharsets.UTF_8)));
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}
