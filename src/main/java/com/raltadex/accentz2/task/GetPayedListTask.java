package com.raltadex.accentz2.task;

/** The content centre's purchased-list task; only its type is used. */
public class GetPayedListTask {
}
