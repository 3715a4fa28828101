/*
 * Reads a file on a background thread in 512-byte chunks, handing each chunk to an optional step
 * listener and, when a completion listener is set, collecting every byte and decoding them with
 * the configured charset once the end is reached. read starts the thread. stopRead sets a volatile
 * flag that the loop checks after each read, then joins the thread, so it blocks the caller until
 * the loop exits. Errors while opening, reading or decoding are passed to each listener that is
 * set, with null data. A stop, or an exception thrown from the step listener or the buffer write,
 * ends the thread with no callback.
 */
package com.my.androidlib.utility;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读写操作类<br/>
 * 读文件可以分步进行，实现类似Input Stream的效果，应对大一点的文件
 */
public class FileIO {
	//文件路径
	private String fileName;
	//编码
	private String textCharset;
	//读取线程
	private Thread thread;
	//是否停止的标记
	private volatile boolean isStop;
	
	/**
	 * 构造函数
	 * @param fileName 文件路径
	 * @param textCharset 编码
	 */
	public FileIO(String fileName,String textCharset) {
		this.fileName = fileName;
		//编码
		this.textCharset = textCharset;
	}
	
	/**
	 * 停止读取文件
	 */
	public void stopRead() {
		// Only the thread from the most recent read is tracked, because each read call overwrites
		// the field. The flag is cleared after the join so that a later read is not stopped at
		// once.
		if(thread != null) {
			//在文件读取线程中，会在适当时机检查是否停止读取标记，然后结束线程
			isStop = true;
			try {
				//阻塞等待文件读取线程结束
				thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			thread = null;
			isStop = false;
		}
	}
	
	public void read(OnStepReadListener onStepListener,OnReadListener onReadListener) {
		//开启新线程读取文件
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				ByteArrayOutputStream out = null; 
				if(onReadListener != null) {
					out = new ByteArrayOutputStream();
				} 
				FileInputStream in = null;
				try {
					//读文件
					in = new FileInputStream(fileName);
					// The same buffer is reused for every chunk, so a step listener must use or
					// copy the first length bytes before it returns.
					byte[] buffer = new byte[512];
					int length;
					//读文件
					while((length=in.read(buffer)) != -1) {
						// The flag is checked only after a read returns, so a stop takes effect
						// within one chunk and onReadCompleted is never called.
						if(isStop==true) {
							//提前结束
							closeInputStream(in);
							return;
						}
						if(onStepListener != null) {
							try {
								//处理读到的一部分数据
								onStepListener.onReadBytes(buffer,length,false,null);
							} catch(Throwable e) {
								e.printStackTrace();
								closeInputStream(in);
								return;
							}
						}
						if(out != null) {
							if(length > 0) {
								try {
									//保存读到的数据
									out.write(buffer,0,length);
								} catch(Throwable e) {
									e.printStackTrace();
									closeInputStream(in);
									return;
								}
							}
						}
					}
					closeInputStream(in);
					String s = null;
					if(out != null) {
						out.close();
						byte[] d = out.toByteArray();
						s = new String(d,textCharset);
					}
					if(onReadListener != null) {
						//通知结束
						onReadListener.onReadCompleted(s,null);
					}
					return;
				}catch(FileNotFoundException e) {
					e.printStackTrace();
					fireException(onStepListener,onReadListener,e);
				}catch(IOException e) {
					if(in != null) {
						closeInputStream(in);
					}
					fireException(onStepListener,onReadListener,e);
				}
			}
		});
		thread.start();
	}
	
	//关闭文件
	private void closeInputStream(InputStream in) {
		if(in != null) {
			try {
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	//触发异常事件
	private void fireException(
			OnStepReadListener onStepListener,
			OnReadListener onReadListener,
			Exception e) {
		// A step listener tells an error apart from a normal chunk by abort being true, with null
		// bytes and zero length.
		if(onStepListener != null) {
			//提前结束，分步读取需要处理异常
			onStepListener.onReadBytes(null,0,true,e);
		}
		if(onReadListener != null) {
			//通知结束，整个文件读取完毕(或者中断了)，需要处理异常
			onReadListener.onReadCompleted(null,e);
		}
	}
	
	//分步读取文件，读到一部分数据
	public static interface OnStepReadListener {
		//bytes不为null，异常时为null
		public void onReadBytes(byte[] bytes,int length,boolean abort,Exception e);
	}
	//读取文件结束
	public static interface OnReadListener {
		//s不为null，异常时为null
		public void onReadCompleted(String s,Exception e);
	}
}
