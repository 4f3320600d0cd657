/*
 * Reads the "configs" node of Firebase Realtime Database once per fetchConfig call and delivers it
 * as a Resource in a new LiveData. A successful read becomes a success, and a cancelled read
 * becomes an error built from the DatabaseError.
 */
package app.remote.config;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.models.reatimeDatabase.RealTimeDatabaseRemoteModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FirebaseConfigDataSource implements ResponseTransformer {

    /**
     * Resolved once in the constructor, so Firebase must be initialised before this class is
     * created.
     */
    private DatabaseReference configRef;

    public FirebaseConfigDataSource() {
        configRef = FirebaseDatabase.getInstance().getReference().child("configs");
    }

    public LiveData<Resource<RealTimeDatabaseRemoteModel>> fetchConfig() {

        final MutableLiveData<Resource<RealTimeDatabaseRemoteModel>> result = new MutableLiveData<>();

        // A single-value listener fires once and is then removed, so later changes to "configs"
        // are not delivered.
        configRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // getValue yields null when the node is absent, so a success may carry a null
                // model.
                RealTimeDatabaseRemoteModel networkNewsList = snapshot.getValue(RealTimeDatabaseRemoteModel.class);
                result.setValue(Resource.success(networkNewsList));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                result.setValue(Resource.error(error.toException()));
            }
        });

        return result;
    }

}
