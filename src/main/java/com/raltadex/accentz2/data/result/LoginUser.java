package com.raltadex.accentz2.data.result;

/** The login answer: result 0 on success, with the new token. */
public class LoginUser {
	public int result;
	public String token;
}
