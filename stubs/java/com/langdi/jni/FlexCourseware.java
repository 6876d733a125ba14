/*
 * Stand-in for the speech evaluator's grammar step (com.langdi.jni, a native engine no registry
 * serves): writes the grammar into the output folder as grammar.txt.
 */
package com.langdi.jni;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FlexCourseware {
	static final String GRAMMAR_FILE = "grammar.txt";

	/** 0 when the grammar file is written; -1 when the grammar has no words or cannot be written. */
	public int playCoursewareFlex(String dataPath, String grammar, String outPath, int mode, String lang) {
		int arrow = grammar.indexOf("--->");
		int bar = grammar.lastIndexOf('|');
		if (arrow < 0 || bar <= arrow || grammar.substring(arrow + 4, bar).trim().isEmpty()) {
			return -1;
		}
		try {
			FileOutputStream out = new FileOutputStream(new File(outPath, GRAMMAR_FILE));
			out.write(grammar.getBytes(StandardCharsets.UTF_8));
			out.close();
			return 0;
		} catch (IOException e) {
			return -1;
		}
	}
}
