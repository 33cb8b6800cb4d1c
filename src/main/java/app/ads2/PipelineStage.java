package app.ads2;

/**
 * Stages of the ad request pipeline that are named when they are started on its task graph
 * (see RenderEvent for the others).
 */
public enum PipelineStage {
    GET_CACHE_KEY,
}
