/*
 * Data holder for a community post and, through the same class, for each picture in a post.
 * Several accessors are aliases onto one field, so callers may use any of the names
 * interchangeably. Like-state is stored inverted: liked is true once the post is liked, and the
 * Available and CanLike accessors negate it.
 */
package com.valroza.mty.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区帖子；帖子里的图片也用本类，只填 imageUrl、content、width、height（JsonParser.parseArticles）
 */
public class Article {
	private String userId = "";
	private String userNickName = "";
	private String userHead = "";
	private String userRole = ""; // "2" 为达人
	private String signature = "";
	private String busiId = "";
	private String busiName = "";
	private String address = "";
	private String position = ""; // "yes" 匿名，"no" 可进商户
	private String article = ""; // 帖子 id
	private String content = "";
	private String publishTime = "";
	private int min; // 发布至今的分钟数
	private boolean liked;
	private int zanCount;
	private int looks;
	private int share;
	private double lat;
	private double lon;
	/**
	 * A post's pictures are nested Article objects. The list starts empty and is replaced only by
	 * setImages.
	 */
	private List<Article> images = new ArrayList<Article>();
	private String imageUrl = "";
	private int width;
	private int height;
	private boolean expanded;
	private boolean pending;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return userNickName;
	}

	public String getName() {
		return userNickName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public String getHeadUrl() {
		return userHead;
	}

	public void setUserHead(String userHead) {
		this.userHead = userHead;
	}

	/**
	 * getUserLevel and getUserTitle both return userRole, so a check against "2" gives the same
	 * answer through either name.
	 */
	public String getUserLevel() {
		return userRole;
	}

	public String getUserTitle() {
		return userRole;
	}

	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBusiName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * position doubles as the anonymous flag and the detail type. Both getters return it, so one
	 * "yes" or "no" value answers both questions.
	 */
	public String getAnonymousFlag() {
		return position;
	}

	public String getDetailType() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getArticleId() {
		return article;
	}

	public void setArticle(String article) {
		this.article = article;
	}

	/**
	 * getText and getTitle both return content. For a picture entry, this is the content the
	 * parser stored with that picture.
	 */
	public String getText() {
		return content;
	}

	public String getTitle() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDateText() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	/**
	 * Returns min, a count of minutes since publishing, not a clock time. For example, 90 means
	 * the post went up an hour and a half ago.
	 */
	public int getTimestamp() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public void setLiked(boolean liked) {
		this.liked = liked;
	}

	public int getGoodNum() {
		return zanCount;
	}

	public int getGoodCount() {
		return zanCount;
	}

	public void setZanCount(int zanCount) {
		this.zanCount = zanCount;
	}

	/**
	 * setZanCount, setGoodNum and setGoodCount all write zanCount, so the last call wins.
	 */
	public void setGoodNum(int zanCount) {
		this.zanCount = zanCount;
	}

	public void setGoodCount(int zanCount) {
		this.zanCount = zanCount;
	}

	public int getSeeNum() {
		return looks;
	}

	public int getSeeCount() {
		return looks;
	}

	public void setLooks(int looks) {
		this.looks = looks;
	}

	/**
	 * Both transpond getters read share, which setShare, setTranspondNum and setTranspondCount all
	 * write.
	 */
	public int getTranspondNum() {
		return share;
	}

	public int getTranspondCount() {
		return share;
	}

	public void setShare(int share) {
		this.share = share;
	}

	public void setTranspondNum(int share) {
		this.share = share;
	}

	public void setTranspondCount(int share) {
		this.share = share;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public List<Article> getImages() {
		return images;
	}

	public List<Article> getPictures() {
		return images;
	}

	public void setImages(List<Article> images) {
		this.images = images;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Width and height each have two getter names over a single field.
	 */
	public int getImageWidth() {
		return width;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getImageHeight() {
		return height;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	// 未点赞时可以点赞
	public boolean isZanAvailable() {
		return !liked;
	}

	public boolean canLike() {
		return !liked;
	}

	/**
	 * Passing true clears liked, so isZanAvailable and canLike then return true. Passing false
	 * marks the post as liked.
	 */
	public void setZanAvailable(boolean available) {
		liked = !available;
	}

	/**
	 * Applies the same inversion as setZanAvailable to the same field.
	 */
	public void setCanLike(boolean available) {
		liked = !available;
	}

	public boolean isPending() {
		return pending;
	}

	// 只生效一次
	public void resolvePending() {
		pending = false;
	}
}
