package unnamed;

/** The draggable panel is being dragged. */
public class DraggableTouchEvent {
}
