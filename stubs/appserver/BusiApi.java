package appserver;

/**
 * The stand-in's merchant endpoints: details, share text, weather, videos.
 */
public final class BusiApi {
	final AppServer server;

	BusiApi(AppServer server) {
		this.server = server;
	}
}
