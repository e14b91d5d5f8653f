// Stand-in for Firebase Realtime Database's core.view.QueryParams (the database client is not served).
package query;

public final class QueryParams {
    public static final QueryParams DEFAULT_PARAMS = new QueryParams();
}
