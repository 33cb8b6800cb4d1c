package app.ads2;

/**
 * The parent component as the custom-render and web view loaders hold it (RenderTaskFactory,
 * SignalLoaderFactory); ParentComponent is its implementation, on which they start a PageComponent.
 */
public interface RenderComponent {
}
