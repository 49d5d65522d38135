package com.sobot.chat.socket.channel;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * {@link ByteBufferOutputStream} can automatically grow its inner
 * {@link ByteBuffer} when space is not enough while data writing
 *
 * To access the underlying buffer for read, please call
 * {@link #getBuffer()}. After reading, please call {@link #clear()}
 * to clear this output steam and data will be dropped out. Then new data
 * can be written again.
 */
public class ByteBufferOutputStream extends OutputStream {
	/** initial buffer capacity */
	private final int capacity;
	/**
	 * if initial buffer capacity is not enough,
	 * specify expansion step size
	 */
	private final int growthStep;
	/**
	 * inner buffer is a {@link ByteBuffer}
	 * that will be automatically expanded
	 */
	private ByteBuffer buffer;

	/**
	 * default constructor to initial 128KB inner buffer and 64KB expansion step size
	 */
	public ByteBufferOutputStream() {
		this(128 * 1024, 64 * 1024);
	}

	/**
	 * customized constructor to specify initial capacity and expansion step size
	 *
	 * @param capacity initial capacity
	 * @param growthStep expansion step size
	 */
	public ByteBufferOutputStream(int capacity, int growthStep) {
		this.capacity = capacity;
		this.growthStep = growthStep;
		// Direct buffer; growth allocates a new direct buffer, so the old one stays until
		// collected.
		this.buffer = ByteBuffer.allocateDirect(this.capacity);
		this.buffer.clear();
	}

	/**
	 * access current (holding data) {@link ByteBuffer},
	 * for read, please call {@link Buffer#flip()} or {@link #flip()} to mark
	 * its limit position
	 *
	 * @return current (data holding) {@link ByteBuffer}
	 */
	public ByteBuffer getBuffer() {
		return this.buffer;
	}

	/**
	 * call this method to mark current buffer data limit size and flip
	 * internal buffer before read out it's data, after flip,
	 * use {@link #getBuffer()} to fetch underlying {@link ByteBuffer} and read out
	 *
	 * @return result of {@link Buffer#flip()}
	 */
	public Buffer flip() {
		return this.buffer.flip();
	}

	/**
	 * call this method to clear internal buffer, after read out
	 * we can clear internal buffer so we can reuse this outputstream
	 * and write new data into it
	 *
	 * @return result of {@link Buffer#clear()}
	 */
	public Buffer clear() {
		return this.buffer.clear();
	}

	public int remaining() {
		return this.buffer.remaining();
	}

	/**
	 * if current capacity is not enough, resize internal {@link ByteBuffer}
	 *
	 * @param capacity required mininum capacity
	 */
	public synchronized void ensureCapacity(int capacity) {
		// Growth rounds up to a whole multiple of growthStep strictly above the request, e.g.
		// capacity 200000 with step 65536 allocates 262144.
		if (capacity > this.buffer.capacity()) {
			final ByteBuffer oldBuffer = this.buffer;
			final int oldPosition = this.buffer.position();
			this.buffer = ByteBuffer
					.allocateDirect((capacity / this.growthStep + 1) * this.growthStep);
			// The old buffer is cleared so put copies its entire capacity, then the position is
			// restored to keep only the bytes written so far.
			oldBuffer.clear();
			this.buffer.clear();
			this.buffer.put(oldBuffer);
			this.buffer.position(oldPosition);
		}
	}

	@Override
	public synchronized void write(int oneByte) throws IOException {
		if (this.buffer.position() + 1 > this.buffer.capacity()) {
			this.ensureCapacity(this.buffer.capacity() + 1);
		}
		this.buffer.put((byte) oneByte);
	}

	@Override
	public synchronized void write(byte[] buffer, int offset, int count) throws IOException {
		// Requests capacity+count rather than position+count, which is at least as large since
		// position never exceeds capacity.
		if (this.buffer.position() + count > this.buffer.capacity()) {
			this.ensureCapacity(this.buffer.capacity() + count);
		}
		this.buffer.put(buffer, offset, count);
	}

	@Override
	public synchronized void write(byte[] buffer) throws IOException {
		this.write(buffer, 0, buffer.length);
	}

	public synchronized void writeString(String content) throws IOException {
		// Strings are always encoded as UTF-8 with no length prefix or terminator.
		this.write(content.getBytes("UTF-8"));
	}

	public synchronized void writeNewLine() throws IOException {
		this.write('\r');
		this.write('\n');
	}

}
