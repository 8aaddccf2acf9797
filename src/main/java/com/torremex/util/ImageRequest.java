/*
 * Fetches a URL with an uncached HTTP GET and returns the whole body as bytes; any status other
 * than 200 becomes a RequestFailedException that carries the code and the error-stream text.
 * Reading goes through readAllBytes, and the connection is disconnected on every path.
 */
package com.torremex.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageRequest {
	public static class RequestFailedException extends Exception {
		public final String responseBody;
		public final int statusCode;

		public RequestFailedException(int statusCode2, String responseBody2) {
			statusCode = statusCode2;
			responseBody = responseBody2;
		}
	}

	/**
	 * Reads until read returns -1, growing the output 4096 bytes at a time; the caller keeps
	 * ownership of inputStream and must close it.
	 */
	public final byte[] readAllBytes(InputStream inputStream) throws IOException {
		ByteArrayOutputStream bos = null;
		try {
			byte[] buffer = new byte[4096];
			bos = new ByteArrayOutputStream();
			while (true) {
				int is = inputStream.read(buffer);
				if (is >= 0) {
					bos.write(buffer, 0, is);
				} else {
					byte[] byteArray = bos.toByteArray();
					bos.close();
					return byteArray;
				}
			}
		} catch (Throwable e) {
			if (bos != null) {
				bos.close();
			}
			throw e;
		}
	}

	public byte[] request(String url2) throws IOException, RequestFailedException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url2).openConnection();
		connection.setDoOutput(true);
		connection.setDoInput(true);
		connection.setRequestMethod("GET");
		connection.setUseCaches(false);
		connection.connect();
		try {
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = connection.getInputStream();
				try {
					return readAllBytes(in);
				} finally {
					in.close();
				}
			}
			// The error stream can be null when the server sent no body, so body stays empty; the
			// text is decoded with the platform default charset.
			InputStream err = connection.getErrorStream();
			String body = "";
			if (err != null) {
				try {
					body = new String(readAllBytes(err));
				} finally {
					err.close();
				}
			}
			throw new RequestFailedException(connection.getResponseCode(), body);
		} finally {
			connection.disconnect();
		}
	}
}
