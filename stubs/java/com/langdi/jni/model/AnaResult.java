/*
 * Stand-in for the speech evaluator's result (com.langdi.jni, a native engine no registry serves):
 * logstring ends with "|score}".
 */
package com.langdi.jni.model;

public class AnaResult {
	public String logstring;
}
