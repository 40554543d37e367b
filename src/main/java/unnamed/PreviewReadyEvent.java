package unnamed;

/**
 * The preview tab is showing and wants the form's current contents.
 */
public class PreviewReadyEvent {
}
