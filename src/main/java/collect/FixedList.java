package collect;

import java.util.AbstractList;

/**
 * A list of fixed items, as BillingManager hands it to the billing client.
 */
public final class FixedList<E> extends AbstractList<E> {
	private final E[] items;

	private FixedList(E[] items) {
		this.items = items;
	}

	@SafeVarargs
	public static <E> FixedList<E> of(E... items) {
		return new FixedList<E>(items);
	}

	@Override
	public E get(int index) {
		return items[index];
	}

	@Override
	public int size() {
		return items.length;
	}
}
