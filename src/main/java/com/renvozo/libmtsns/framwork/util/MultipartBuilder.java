/*
 * Builds an in-memory multipart/form-data request body from a list of parts, each pairing a field
 * name with a String or File value, and supplies the matching request headers. getDefaultHeaders
 * and buildMultipartBody share the one BOUNDARY constant, so a body must be sent with a
 * Content-Type that names the same boundary. buildMultipartBody walks the parts in order: it
 * writes a delimiter through writeBoundary, then the part headers closed by writeHeaderEnd, then
 * the content. It ends with the closing delimiter. All text is encoded as UTF-8.
 */
package com.renvozo.libmtsns.framwork.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

public class MultipartBuilder {

    private final static String CRLF;
    private static final String TWO_DASHES;
    private static final String BOUNDARY;
    /**
     * Chunk size for copying file contents into the body; a 5000-byte file is copied in reads of
     * 2048, 2048 and 904 bytes.
     */
    private static final int BUFFER_SIZE = 2048;
    /**
     * Encoding for every header line, text value and delimiter written into the body.
     */
    public static final String CHARSET;

    static{
        CHARSET = "UTF-8";
        CRLF = "\r\n";
        TWO_DASHES = "--";
        BOUNDARY = "AxKhTmLbOuNdArY12aX";
    }
    
    /**
     * Returns a new mutable map on each call, so callers may add headers; the boundary in
     * Content-Type must match the delimiters that buildMultipartBody writes.
     */
    public static HashMap<String,Object> getDefaultHeaders(){
        HashMap<String,Object> params = new HashMap<String, Object>();
        params.put("Connection", "Keep-Alive");
        params.put("Content-Type", "multipart/form-data;boundary="+BOUNDARY);
        return params;
    }
    
    
    /**
     * The first CRLF ends the last header line, and the second is the empty line that separates a
     * part's headers from its content.
     */
    private static void writeHeaderEnd(ByteArrayOutputStream output) throws IOException {
         output.write(CRLF.getBytes(CHARSET));
         output.write(CRLF.getBytes(CHARSET));

    }
	/**
	 * Parts that are null, or whose value is null, are skipped entirely, and a null array yields
	 * only the leading CRLF and the closing delimiter. Exceptions are logged and rethrown, so a
	 * failed file read returns no body at all.
	 */
	public static byte[] buildMultipartBody(MultipartBuilder.MultipartPart... multipartParts) throws IOException {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            output.write((CRLF).getBytes(CHARSET));

            if(multipartParts != null){
                final String contentDispositionKey = "Content-Disposition: form-data; name=";
                final String fileContentTypeKey = "Content-Type: application/octet-stream";
                for (MultipartPart multipartPart : multipartParts) {
                    if(multipartPart == null)
                        continue;

                    Object value = multipartPart.getValue();
                    if(value == null)
                        continue;

                    final String name = multipartPart.name;
                    final String fileName = multipartPart.getFileName();
                    writeBoundary(output);
                    // A text field gets only a Content-Disposition header: name "uid" with value
                    // "42" becomes Content-Disposition: form-data; name="uid", then a blank line,
                    // then 42 and a CRLF.
                    if (value instanceof String) {

                        StringBuilder builder = new StringBuilder();
                        builder.append(contentDispositionKey).append("\"").append(name).append("\"");
                        output.write(builder.toString().getBytes(CHARSET));
                        writeHeaderEnd(output);
                        output.write(((String) value).getBytes(CHARSET));
                        output.write((CRLF).getBytes(CHARSET));
                    }else if(value instanceof File){
                        StringBuilder builder = new StringBuilder();
                        builder.append(contentDispositionKey).append("\"").append(name).append("\";");
                        // An explicit file name set on the part takes precedence over the file's
                        // own name on disk.
                        builder.append("filename=\"").append(fileName != null ? fileName : ((File) value).getName()).append("\"");
                        output.write(builder.toString().getBytes(CHARSET));
                        output.write((CRLF).getBytes(CHARSET));
                        output.write(fileContentTypeKey.getBytes(CHARSET));
                        writeHeaderEnd(output);

                        BufferedInputStream fileInput = null;
                        try {
                            fileInput = new BufferedInputStream(new FileInputStream((File)value));
                            int bytesRead = -1;
                            byte[] realBuff = new byte[BUFFER_SIZE];
                            // read returns -1 at end of file; on a short final read only bytesRead
                            // bytes of the buffer are valid, so the write uses that count.
                            while ((bytesRead = fileInput.read(realBuff, 0, BUFFER_SIZE)) != -1) {
                                output.write(realBuff,0,bytesRead);
                            }
                        }catch (Exception e){
                            SNSLog.d(e.getMessage());
                            // Rethrown after logging, so the outer handler logs it again and
                            // propagates it; the finally block still closes the file stream.
                            throw e;
                        }finally {
                            if(fileInput != null){
                                try {
                                    fileInput.close();
                                }catch (Exception e){
                                    // A failure to close is only logged, because the file bytes
                                    // have already been copied.
                                    SNSLog.d(e.getMessage());
                                }
                            }
                        }
                        // This CRLF ends the file content so that the next delimiter starts on its
                        // own line.
                        output.write((CRLF).getBytes(CHARSET));
                    }
                }
            }

            // Writing the end boundary
            output.write(TWO_DASHES.getBytes(CHARSET));
            output.write(BOUNDARY.getBytes(CHARSET));
            // The trailing dashes mark this as the final delimiter, after which no more parts
            // follow.
            output.write(TWO_DASHES.getBytes(CHARSET));
            output.write(CRLF.getBytes(CHARSET));
            output.flush();
            return output.toByteArray();
        }catch (Exception e){
            SNSLog.d(e.getMessage());
            throw e;
        }finally {
            output.close();
        }
    }

    private static void writeBoundary(ByteArrayOutputStream output) throws IOException {
        output.write(TWO_DASHES.getBytes(CHARSET));
        output.write(BOUNDARY.getBytes(CHARSET));
        output.write((CRLF).getBytes(CHARSET));
    }

    /**
     * One form field: a name, a value expected to be a String or File, an optional file name used
     * as the filename for File values, and a charset that defaults to UTF-8.
     */
    public static class MultipartPart{
        private String name;
        private String fileName;
        private Object value;//String or File
        private String charset = MultipartBuilder.CHARSET;

        public MultipartPart(String name,Object value){
            this.name = name;
            this.value = value;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }

        public String getCharset() {
            return charset;
        }

        public String getFileName() {
            return fileName;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public void setCharset(String charset) {
            this.charset = charset;
        }

        public MultipartPart(String name,String fileName,Object value){
           this.name = name;
            this.fileName = fileName;
            this.value = value;
        }

        public MultipartPart(String name,String fileName,Object value,String charset){
            this.name = name;
            this.fileName = fileName;
            this.value = value;
            this.charset = charset;
        }
    }
}
