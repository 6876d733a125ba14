/*
 * Calls the homework board adapter's two text helpers directly to pin the state text and the link
 * text that each homework type gives for a count. The adapter is built with null for both
 * constructor arguments, and no row view is ever made.
 */
package com.raltadex.accentz2.adapter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlackHomeWorkAdapterTest {

	@Test
	public void stateTextPerTypeAndCount() {
		BlackHomeWorkAdapter adapter = new BlackHomeWorkAdapter(null, null);
		// The state text depends on type and count: type 1 with zero gives a not-yet text, type 2
		// names the finished count, types 5 and 6 name a test and an exam, and types 8, 14 and 22
		// give an empty string.
		assertEquals("还未练习", adapter.getContentForHomewrok(1, 0));
		assertEquals("已完成3个", adapter.getContentForHomewrok(2, 3));
		assertEquals("还未完成测试", adapter.getContentForHomewrok(5, 0));
		assertEquals("还未完成考试", adapter.getContentForHomewrok(6, 0));
		assertEquals("", adapter.getContentForHomewrok(8, 0));
		assertEquals("", adapter.getContentForHomewrok(14, 2));
		assertEquals("", adapter.getContentForHomewrok(22, 0));
	}

	@Test
	public void linkTextPerTypeAndOpenCount() {
		BlackHomeWorkAdapter adapter = new BlackHomeWorkAdapter(null, null);
		// The link text uses the count for types 1 and 3 and ignores it for types 7, 4, 6 and 14.
		assertEquals("当天未完成作业4条", adapter.geContentForHomewrokForStart(1, 4));
		assertEquals("现在做作业", adapter.geContentForHomewrokForStart(7, 0));
		assertEquals("当天未完成测试2条", adapter.geContentForHomewrokForStart(3, 2));
		assertEquals("现在测试", adapter.geContentForHomewrokForStart(4, 0));
		assertEquals("现在考试", adapter.geContentForHomewrokForStart(6, 5));
		assertEquals("现在去参加比赛吧", adapter.geContentForHomewrokForStart(14, 1));
	}
}
