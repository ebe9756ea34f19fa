package testing;

import org.junit.rules.ExternalResource;

import server.ContentApiServer;

/** Runs the stand-in server around each test: started before it (the app's API pointed at it), stopped after. */
public class ContentApiServerRule extends ExternalResource {
    private ContentApiServer server;

    @Override
    protected void before() throws Exception {
        server = ContentApiServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The running server. */
    public ContentApiServer server() {
        return server;
    }
}
