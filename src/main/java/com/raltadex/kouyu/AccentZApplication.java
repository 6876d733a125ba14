package com.raltadex.kouyu;

import java.util.List;

/**
 * The application named in the manifest; the same instance as {@link TTApplication#getInstance()}.
 */
public class AccentZApplication extends TTApplication {
	private List<?> homeWorks;

	public static AccentZApplication getInstance() {
		return (AccentZApplication) TTApplication.getInstance();
	}

	/** The homework list that the practice screens work through; null for free practice. */
	public void setHomeWorks(List<?> homeWorks) {
		this.homeWorks = homeWorks;
	}
}
