/*
 * Exchanges playlist data with the account backend using a bearer access token, with one AsyncTask
 * per direction. GetTask fetches a playlist by id, and PostFileTask uploads a string as a
 * multipart file to the same playlist address. Both tasks pass that address through
 * HostSetting.rewrite before connecting. Each task calls its IBackendRequestCallback from inside
 * doInBackground and then returns null, so results reach the callback on the worker thread and
 * onPostExecute receives nothing.
 */
package com.dalranix.audioplayer.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IErrorCallback;
import com.dalranix.audioplayer.api.base.IFetchCallback;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class SBackendRequest {
    /**
     * Combines the fetch and error callbacks, so one object receives either onFetch with the
     * response text or onError with a message.
     */
    public interface IBackendRequestCallback<T> extends IFetchCallback<T>, IErrorCallback{

    }

    public static class GetTask extends AsyncTask<String,Integer,String> {
        public final IBackendRequestCallback<String> callback;
        public String playlistId;
        public String accessToken;

        public GetTask(String playlistId, String accessToken, IBackendRequestCallback<String> callback) {
            this.callback = callback;
            this.playlistId = playlistId;
            this.accessToken = accessToken;
        }

        @Override
        public String doInBackground(String... params) {
            // isError turns false only after the response line has been read, so any exception
            // before that point ends in onError.
            boolean isError = true;
            String response = "";
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(HostSetting.rewrite("https://music.example:28080/account/playlist/" + playlistId));
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("Authorization", "Bearer " + accessToken);
                urlConnection.setDoInput(true);
                urlConnection.connect();

                // The status code is requested but not checked. If the server answers with an
                // error status, getInputStream throws an IOException and the task reports
                // "IOException".
                urlConnection.getResponseCode();

                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));

                // Only the first line of the response is used
                String line = reader.readLine();
                // If the body is empty, readLine returns null, and that null is what onFetch
                // receives.
                response = line;
                reader.close();
                isError = false;
            }
            catch(MalformedURLException e){
                // On failure, the response text is just the exception type name, and that is what
                // onError receives.
                Log.e("MalformedURLException", e.toString());
                e.printStackTrace();
                response = "MalformedURLException";
            }
            catch(ProtocolException e){
                Log.e("ProtocolException", e.toString());
                e.printStackTrace();
                response = "ProtocolException";
            }
            catch(IOException e){
                Log.e("IOException", e.toString());
                e.printStackTrace();
                response = "IOException";
            }
            finally {
                // Closing again here covers the paths where an exception skipped the close in the
                // try block; disconnect releases the connection either way.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // The callback runs here on the AsyncTask worker thread, before doInBackground returns
            // null.
            if (isError)
                callback.onError(response);
            else
                callback.onFetch(response);

            return null;
        }
    }

    public static class PostFileTask extends AsyncTask<String, Integer, String> {
        public final IBackendRequestCallback<String> callback;
        public Context context;
        public String playlistId;
        public String accessToken;
        public String fileContent;

        public PostFileTask(Context context, String playlistId, String accessToken, String fileContent, IBackendRequestCallback<String> cb){
            super();
            this.callback = cb;
            this.context = context;
            this.playlistId = playlistId;
            this.accessToken = accessToken;
            this.fileContent = fileContent;
        }

        @Override
        public String doInBackground(String... params) {
            // The multipart body is built by hand. With BOUNDARY "*****", the header reads
            // multipart/form-data;boundary=*****, the part opens with "--*****" plus CRLF, and the
            // body ends with "--*****--" plus CRLF.
            final String LINE_END = "\r\n";
            final String BOUNDARY = "*****";
            final String TWO_HYPHEN = "--";
            HttpURLConnection connection = null;
            DataOutputStream outputStream = null;
            InputStream inputStream = null;
            String urlContext = "https://music.example:28080/account/playlist/" + playlistId;

            try {
                URL url = new URL(HostSetting.rewrite(urlContext));
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                connection.setRequestMethod("POST");
                // Chunked streaming sends the body as it is written, in chunks of up to 1048576
                // bytes, so the total length need not be known before connecting.
                connection.setChunkedStreamingMode(1024 * 1024);// 1024K
                connection.setRequestProperty("Authorization", "Bearer " + accessToken);
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setRequestProperty("Charset", "UTF-8");
                connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
                connection.setRequestProperty("ENCTYPE", "multipart/form-data");
                connection.setConnectTimeout(30 * 1000);// 30초
                connection.connect();

                outputStream = new DataOutputStream(connection.getOutputStream());
                Log.d("LIB", "[STRING][LIB]UploadFileHttpConnect");

                int bytesRead;
                byte[] buffer = new byte[512];

                // read file and write it into form...
                String fileContentName = "upload_data";
                // Part header: the boundary line, a Content-Disposition naming the form field
                // "file" with filename "upload_data", then an empty line that separates the
                // headers from the content.
                outputStream.writeBytes(TWO_HYPHEN + BOUNDARY + LINE_END);
                outputStream.writeBytes("Content-Disposition: form-data;name=\"file\";filename=\"" + fileContentName + "\"" + LINE_END);
                outputStream.writeBytes(LINE_END);

                // The string is turned into bytes and copied through a 512-byte buffer; for
                // example, 1200 bytes go out as 512, 512 and 176.
                ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileContent.getBytes());
                bytesRead = fileInputStream.read(buffer);
                while (bytesRead != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                    bytesRead = fileInputStream.read(buffer);
                }

                Log.d("HTTP", "[STRING][LIB]UploadFile Close AllLength:" + fileContent.getBytes().length + " Count:" + 0);

                fileInputStream.close();

                // The CRLF must come right before the closing delimiter, as the multipart format
                // requires, so the delimiter stands on its own line after the content.
                outputStream.writeBytes(LINE_END);

                // write finish
                outputStream.writeBytes(TWO_HYPHEN + BOUNDARY + TWO_HYPHEN + LINE_END);
                // Closing the body stream finishes the chunked request before the status is read
                // below; getResponseCode then waits for the server's reply.
                outputStream.close();


                // response code is received from server back, 200 OK
                int serverResponseCode = connection.getResponseCode();
                Log.d("HTTP", "[STRING][LIB]UploadFile response code:" + serverResponseCode);

                // On 200, the body lines are joined without line breaks and passed to onFetch. Any
                // other status reads the error stream, logs it to Crashlytics with the code, and
                // calls onError with the prefix "Status code not 200 : ".
                if (serverResponseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = connection.getInputStream();

                    StringBuilder sb = new StringBuilder();
                    BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                    String line = "";
                    while((line = in.readLine()) != null){
                        sb.append(line);
                    }

                    String resultData = sb.toString();
                    Log.d("HTTP", "[STRING][LIB]UploadFile result : " + resultData);
                    callback.onFetch(resultData);
                } else {
                    // If the server sends no error body, getErrorStream can return null. Building
                    // the reader then throws, and the general catch below reports it through
                    // onError.
                    inputStream = connection.getErrorStream();

                    StringBuilder sb = new StringBuilder();
                    BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                    String line = "";
                    while((line = in.readLine()) != null){
                        sb.append(line);
                    }
                    String resultData = sb.toString();
                    Log.d("HTTP", "[STRING][LIB]UploadFile error :" + resultData);
                    Crashlytics.logException(new RuntimeException("backup failed : " + serverResponseCode + " :" + resultData));
                    callback.onError("Status code not 200 : " + resultData);
                }
            } catch (Exception ex) {
                // Catches every Exception, including runtime ones, and reports it as "UploadFile
                // Exception" plus its text, so connection and I/O failures reach the caller
                // through onError rather than being thrown.
                String desc = "UploadFile Exception " + ex.toString();
                ex.printStackTrace();
                Log.e("HTTP", "[STRING][LIB]UploadFile Exception " + ex.toString());
                callback.onError(desc);
            } finally {
                // Runs on every path to release the streams and the connection; an IOException
                // raised during this cleanup is only logged.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (connection != null) {
                        connection.disconnect(); // 연결끊기
                    }
                } catch (IOException ioex) {
                    ioex.printStackTrace();
                    Log.e("HTTP", "[STRING][LIB]UploadFile Exception " + ioex.toString(), ioex);
                }
            }
            return null;
        }
    }
}
