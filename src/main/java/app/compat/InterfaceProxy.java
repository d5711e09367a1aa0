package app.compat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {

	private final IBinder binder;
	private final String descriptor;

	/**
	 * @param remote удалённый IBinder.
	 * @param descriptor дескриптор интерфейса, записываемый в каждый запрос.
	 */
	protected InterfaceProxy(IBinder remote, String descriptor) {
		this.binder = remote;
		this.descriptor = descriptor;
	}

	/**
	 * Синхронная транзакция: отправляет data, читает исключение из ответа
	 * и освобождает оба Parcel.
	 *
	 * @param transaction код транзакции.
	 * @param data запрос, обычно из {@link #newRequestParcel()}.
	 */
	protected final void transactAndRead
	(int transaction, Parcel data)
	throws RemoteException {
		// The reply is obtained here and, like data, recycled in finally on every path, so callers
		// must not touch data after this call returns or throws.
		Parcel reply = Parcel.obtain();
		try {
			binder.transact(transaction, data, reply, 0);
			// readException rethrows an exception that the remote side wrote into the reply, so
			// remote failures surface to the caller here.
			reply.readException();
		} finally {
			data.recycle();
			reply.recycle();
		}
	}

	/**
	 * Односторонняя транзакция без ответа.
	 * RemoteException пробрасывается без объявления.
	 *
	 * @param transaction код транзакции.
	 * @param data запрос, обычно из {@link #newRequestParcel()}; освобождается.
	 */
	protected final void transactOneway(int transaction, Parcel data) {
		try {
			try {
				// With FLAG_ONEWAY the call returns without waiting for the remote side, so there
				// is no reply parcel to read or recycle.
				binder.transact(transaction, data, null, IBinder.FLAG_ONEWAY);
			} finally {
				data.recycle();
			}
		} catch (RemoteException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}

	/**
	 * Создайть Parcell с дескриптором.
	 */
	protected final Parcel newRequestParcel() {
		Parcel data = Parcel.obtain();
		// The stub's enforceInterface checks this token, so the descriptor must equal the one the
		// remote stub was attached with.
		data.writeInterfaceToken(descriptor);
		return data;
	}

	// Бросает проверяемое исключение без объявления throws.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the checked exception is thrown unchanged; the
		// RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
