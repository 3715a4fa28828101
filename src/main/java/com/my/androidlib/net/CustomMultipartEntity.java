/*
 * Multipart HTTP entity that reports upload progress. writeTo wraps the target stream in a
 * CountingOutputStream, which forwards each write and then passes the running byte total to the
 * ProgressListener. The listener is fixed at construction and is called on whichever thread writes
 * the entity.
 */
package com.my.androidlib.net;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

/**
 * 自定义Multipart文件提交实体，实现提交过程进度显示
 *
 */
@SuppressWarnings("deprecation")
public class CustomMultipartEntity extends MultipartEntity {
	
	@Override
    public void writeTo(final OutputStream outstream) throws IOException {
        // The superclass writes the body through the counting wrapper, so every byte it sends
        // passes through the two write methods below.
        super.writeTo(new CountingOutputStream(
                outstream, this.listener));
    }
	
	private final ProgressListener listener;
	
	public CustomMultipartEntity(final ProgressListener listener) {
        super();
        this.listener = listener;
    }
	
	public CustomMultipartEntity(final HttpMultipartMode mode, final ProgressListener listener) {
        super(mode);
        this.listener = listener;
    }

    public CustomMultipartEntity(
            final HttpMultipartMode mode, final String boundary, final Charset charset, final ProgressListener listener) {
        super(mode, boundary, charset);
        this.listener = listener;
    }
    
    public static interface ProgressListener {
        void transferred(long num);
    }
    
    public static class CountingOutputStream extends FilterOutputStream {
    	
    	private final ProgressListener listener;
    	/**
    	 * Running total, not a per-call amount: writes of 100 and then 50 bytes report 100 and
    	 * then 150.
    	 */
    	private long transferred;
		
    	public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
			super(out);
			this.listener = listener;
			this.transferred = 0;
		}
    	
    	public void write(byte[] b, int off, int len) throws IOException {
            // Overriding the bulk write sends the whole slice in one call and counts len once,
            // instead of falling back to FilterOutputStream's byte-at-a-time path through
            // write(int).
            out.write(b, off, len);
            this.transferred += len;
            this.listener.transferred(this.transferred);
        }
    	
    	public void write(int b) throws IOException {
            out.write(b);
            this.transferred++;
            this.listener.transferred(this.transferred);
        }
    	
    }

}
