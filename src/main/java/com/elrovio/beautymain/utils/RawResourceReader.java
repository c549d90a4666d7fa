/*
 * Reads a raw resource into one string line by line, using the platform default charset and ending
 * every line, the last one included, with a newline. On an I/O error it logs the error and returns
 * whatever text was read before it. A missing resource id is logged and rethrown as a
 * RuntimeException.
 */
package com.elrovio.beautymain.utils;

import android.content.Context;
import android.content.res.Resources;

import com.renvozo.library.util.Debug.Debug;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * 按行读取raw资源文件的文本内容
 */
public class RawResourceReader {

	public static String readRawResource(Context context, int resourceId) {
		final StringBuilder body = new StringBuilder();

		try {
			InputStream inputStream = context.getResources().openRawResource(resourceId);
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charset.defaultCharset());
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

			String nextLine;

			try {
				while ((nextLine = bufferedReader.readLine()) != null) {
					body.append(nextLine);
					body.append('\n');
				}
			}
			finally {
				// Closing the buffered reader also closes the wrapped reader and the resource
				// stream, even when readLine throws.
				bufferedReader.close();
			}
		}
		catch (IOException e) {
			Debug.c(e);
		}
		catch (Resources.NotFoundException e) {
			Debug.c(e);
			throw new RuntimeException("Resource not found" + resourceId, e);
		}

		return body.toString();
	}

}
