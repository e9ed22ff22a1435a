package modelloader;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.CacheMap;
import loadpath.DecodeStep;
import loadpath.LoadPipeline;
import transcode.DefaultTranscoder;

public final class ModelLoaderRegistry
{

    public final CacheMap loaderCache = new CacheMap();
    public final AtomicReference pendingResult = new AtomicReference<>();

    /**
     * Shared fallback pipeline from Object through Object to Object. It has one decode step with
     * no decoders and the default transcoder.
     */
    public static final LoadPipeline defaultEntry;

    static
    {
        DecodeStep decodePath = new DecodeStep(Object.class, Object.class, Object.class,
                Collections.emptyList(), new DefaultTranscoder(), null);

        defaultEntry = new LoadPipeline(Object.class, Object.class, Object.class,
                Collections.singletonList(decodePath), null);
    }

}
