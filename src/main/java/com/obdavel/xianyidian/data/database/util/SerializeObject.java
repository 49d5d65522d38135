/*
 * objectToString writes the object with ObjectOutputStream and Base64-encodes the bytes.
 * stringToObject reverses both steps, so its input must come from objectToString.
 */
package com.obdavel.xianyidian.data.database.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns a Serializable object into text for the cache table and back (Java serialization in
 * Base64).
 */
public class SerializeObject {

	public static String objectToString(Object object) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		// Throws NotSerializableException if anything in the object graph isn't Serializable.
		out.writeObject(object);
		out.close();
		// NO_WRAP keeps the text on one line, and decoding uses the same flag.
		return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
	}

	public static Object stringToObject(String text) throws IOException, ClassNotFoundException {
		// The stream is closed in finally even when readObject throws, for example for a class
		// missing at read time.
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}
}
