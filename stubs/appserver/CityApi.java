package appserver;

/**
 * The stand-in's cities: position, find by name, the list by letter, hot cities.
 */
public final class CityApi {
	final AppServer server;

	CityApi(AppServer server) {
		this.server = server;
	}
}
