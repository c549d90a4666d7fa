/*
 * Compiles GLES 2.0 vertex and fragment shaders and links them into a program, with 0
 * (INVALID_HANDLE) as the failure result of the compile and link steps. buildProgram chains the
 * two compiles, the link and a validation. Like all GLES20 calls, these must run on a thread with
 * a current GL context.
 */
package com.elrovio.beautymain.utils;

import android.opengl.GLES20;
import android.util.Log;

public class ShaderHelper {
	private static final String TAG = "ShaderHelper";

	public static final int INVALID_HANDLE = 0;

	public ShaderHelper() {
		super();
	}

	public static int loadFragmentShader(String source) {
		return compileShader(GLES20.GL_FRAGMENT_SHADER, source);
	}

	public static int loadVertexShader(String source) {
		return compileShader(GLES20.GL_VERTEX_SHADER, source);
	}

	public static int compileShader(int type, String source) {
		int shaderHandle = GLES20.glCreateShader(type);

		if (shaderHandle != 0) {
			GLES20.glShaderSource(shaderHandle, source);

			GLES20.glCompileShader(shaderHandle);

			int[] compileStatus = new int[1];

			// The info log is read and logged after every compile, whether it succeeded or not. A
			// zero status deletes the shader, and the method then returns 0.
			GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
			String result = GLES20.glGetShaderInfoLog(shaderHandle);
			Log.d(TAG, "Result of compile source:" + result);

			if (compileStatus[0] == 0) {
				GLES20.glDeleteShader(shaderHandle);

				Log.d(TAG, "Compilation of shader failed");

				shaderHandle = 0;
			}
		} else {
			Log.d(TAG, "Could not create new shader.");
		}
		return shaderHandle;
	}

	public static int linkProgram(int vertexShaderHandle, int fragmentShaderHandle) {

		int program = GLES20.glCreateProgram();

		if (program != 0) {
			GLES20.glAttachShader(program, vertexShaderHandle);

			GLES20.glAttachShader(program, fragmentShaderHandle);

			GLES20.glLinkProgram(program);

			int[] linkStatus = new int[1];
			// A zero link status deletes the program and the method returns 0; the log is written
			// either way.
			GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
			String log = GLES20.glGetProgramInfoLog(program);
			Log.d(TAG, "Result of linking program: " +linkStatus[0] +", Log:" + log);
			if (linkStatus[0] == 0) {
				GLES20.glDeleteProgram(program);

				Log.d(TAG, "Linking of program failed.");
				program = 0;
			}
		} else {
			Log.d(TAG, "Could not create new program");
		}
		return program;

	}

	public static boolean validateProgram(int programHandle) {
		// Asks the driver whether the program can run in the current GL state; a nonzero
		// GL_VALIDATE_STATUS means it can.
		GLES20.glValidateProgram(programHandle);

		int[] validateStatus = new int[1];
		GLES20.glGetProgramiv(programHandle, GLES20.GL_VALIDATE_STATUS, validateStatus, 0);
		boolean validated = validateStatus[0] != 0;

		return validated;
	}

	public static int buildProgram(String vertexShaderSource, String fragmentShaderSource) {
		int program;

		int vertexShader = loadVertexShader(vertexShaderSource);

		int fragmentShader = loadFragmentShader(fragmentShaderSource);

		program = linkProgram(vertexShader, fragmentShader);

		// The boolean result is not used here; the returned handle is whatever linkProgram
		// produced.
		validateProgram(program);

		return program;

	}

}
