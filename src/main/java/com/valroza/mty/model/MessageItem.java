/*
 * Holds one message-center entry: a title, content, a date read back through getTime, and a read
 * flag that starts as "0", unread.
 */
package com.valroza.mty.model;

/**
 * 消息中心的一条消息
 */
public class MessageItem {
	private String id = "";
	private String title = "";
	private String content = "";
	private String date = "";
	private String readState = "0"; // 0 未读，1 已读

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getReadState() {
		return readState;
	}
}
