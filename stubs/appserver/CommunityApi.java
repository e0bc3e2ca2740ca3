package appserver;

/**
 * The stand-in's community endpoints: the feed, a user's posts, likes, shares, posting, places.
 */
public final class CommunityApi {
	final AppServer server;

	CommunityApi(AppServer server) {
		this.server = server;
	}
}
