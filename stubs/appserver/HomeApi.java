package appserver;

/**
 * The stand-in's home tabs: recommend, discovery, the promotion.
 */
public final class HomeApi {
	final AppServer server;

	HomeApi(AppServer server) {
		this.server = server;
	}
}
