package helper;

/**
 * Stand-in for the library base class that util.base.BaseAdapterHelper was copied from; it has no
 * members.
 */
public abstract class AbstractHelper {
}
