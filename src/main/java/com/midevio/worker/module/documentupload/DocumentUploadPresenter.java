/*
 * Drives a two-step picker: the user chooses a document family, then one of its document types,
 * then goes on to the details screen. Families are fetched in onCreate and their names sent to the
 * view. Selections come back as positions that index documentFamilyTypeList and the chosen
 * family's types, so the name lists keep the same order as those lists. A deep link supplies
 * "category" and "subCategory" names that are turned into positions and passed to the view's
 * select calls. handleDeepLink only takes effect if it runs after onCreate, which clears the flag,
 * and before the families are delivered.
 */
package com.midevio.worker.module.documentupload;

import com.midevio.worker.cache.ModelCache;
import com.midevio.worker.data.model.DocumentFamilyType;
import com.midevio.worker.data.model.DocumentType;
import com.midevio.worker.data.model.EspacePersoType;
import com.midevio.worker.module.common.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public final class DocumentUploadPresenter extends BasePresenter {
    private List<DocumentFamilyType> documentFamilyTypeList;
    private DocumentType selectedDocumentType;
    private DocumentFamilyType selectedCategory;
    private final DocumentUploadView view;
    /**
     * Deep-link values keyed "category" and "subCategory". handleDeepLink fills it and nothing
     * clears it, so later calls only add or overwrite keys.
     */
    private final HashMap<String, String> spinnerParameters;
    /**
     * True while deep-link values still have to be applied; each deep-link step clears it first.
     */
    private boolean shouldSetSpinnerFromDeepLink;

    public DocumentUploadPresenter(@org.jetbrains.annotations.NotNull()
                                       com.midevio.worker.module.documentupload.DocumentUploadView view) {
        super();
        this.view = view;
        // Starts empty, so name lookups made before the families load find nothing instead of
        // failing.
        this.documentFamilyTypeList = Collections.emptyList();
        this.spinnerParameters = new HashMap<>();
    }

    /**
     * @return the info text of the selected document type, or null when none is selected
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getInfoText() {
        DocumentType documentType = this.selectedDocumentType;
        return documentType != null ? documentType.getTranscoName() : null;
    }

    @java.lang.Override()
    public void onCreate() {
        prepareData();
    }

    private final void prepareData() {
        shouldSetSpinnerFromDeepLink = false;
        // Success and error are routed through the static forwarders into onCategoriesSuccess and
        // handleCategoriesError.
        BasePresenter.autoDispose(this, getDataManagerAccessor().getDocumentFamilyTypes(),
                new Consumer<List<DocumentFamilyType>>() {
                    @Override
                    public void accept(List<DocumentFamilyType> documentFamilyTypes) {
                        forwardCategories(DocumentUploadPresenter.this, documentFamilyTypes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        forwardCategoriesError(DocumentUploadPresenter.this, t);
                    }
                }, null, null, 12, null);
    }

    public final void handleDeepLink(@org.jetbrains.annotations.NotNull()
                                         java.util.HashMap<java.lang.String, java.lang.String> params) {
        // An empty map leaves both the flag and the stored values untouched.
        if (params.isEmpty()) {
            return;
        }
        shouldSetSpinnerFromDeepLink = true;
        spinnerParameters.putAll(params);
    }

    private final void refreshButtonState() {
        // Submit depends only on a type being chosen; a chosen family alone is not enough.
        view.setSubmitEnabled(selectedDocumentType != null);
    }

    /**
     * Entries without a type or a name get an empty name, keeping positions aligned. Every reload also clears the
     * chosen document type, so submit stays disabled until a type is picked again.
     */
    private final void onCategoriesSuccess(java.util.List<DocumentFamilyType> documentFamilyTypes) {
        this.documentFamilyTypeList = documentFamilyTypes;
        ArrayList<String> names = new ArrayList<>();
        for (DocumentFamilyType documentFamilyType : documentFamilyTypes) {
            EspacePersoType type = documentFamilyType.getEspacePersoType();
            String name = type != null ? type.getDisplayName() : null;
            names.add(name != null ? name : "");
        }
        view.setCategoryNames(names);
        // The type list and the type selection are reset because positions from the previous
        // family list no longer apply.
        selectedDocumentType = null;
        view.setDocumentTypeEnabled(false);
        view.setDocumentTypeNames(new ArrayList<String>());
        refreshButtonState();
        if (shouldSetSpinnerFromDeepLink) {
            setCategoryFromDeepLink();
        }
    }

    private final void handleCategoriesError(java.lang.Throwable t) {
        Timber.e(t);
        view.showError();
    }

    public final void onCategorySelected(int position) {
        List<DocumentFamilyType> categories = this.documentFamilyTypeList;
        // Ignores a position at or past the end, for example 3 when three families are loaded, and
        // any call made before families exist.
        if (categories != null && !categories.isEmpty() && position < categories.size()) {
            this.selectedCategory = categories.get(position);
            ArrayList<String> names = new ArrayList<>();
            DocumentFamilyType category = this.selectedCategory;
            if (category != null) {
                List<DocumentType> documentTypes = category.getDocumentTypes();
                if (documentTypes != null) {
                    for (DocumentType documentType : documentTypes) {
                        String name = documentType.getTranscoLabel();
                        names.add(name != null ? name : "");
                    }
                }
            }
            view.setDocumentTypeNames(names);
            // Picking a family clears the chosen type, so submit stays off until
            // onDocumentSelected runs for the new list.
            selectedDocumentType = null;
            view.setDocumentTypeEnabled(false);
            refreshButtonState();
            // The flag is still set here only if setCategoryFromDeepLink found the family, so the
            // subcategory is matched within that family.
            if (shouldSetSpinnerFromDeepLink) {
                setDocumentTypeFromDeepLink();
            }
        }
    }

    public final void onDocumentSelected(int position) {
        DocumentFamilyType category = this.selectedCategory;
        if (category != null) {
            List<DocumentType> documentTypes = category.getDocumentTypes();
            if (documentTypes != null) {
                // A position past the end of the type list leaves the current choice unchanged.
                if (position >= documentTypes.size()) {
                    return;
                }
                DocumentType documentType = documentTypes.get(position);
                selectedDocumentType = documentType;
                // The type control is enabled only when the chosen type has a transco name, the
                // value getInfoText returns; submit follows whether any type is chosen.
                view.setDocumentTypeEnabled((documentType != null ? documentType.getTranscoName() : null) != null);
                refreshButtonState();
            }
        }
    }

    // The flag stays set only when a category was found, so that the document type is selected next
    private final void setCategoryFromDeepLink() {
        shouldSetSpinnerFromDeepLink = false;
        if (spinnerParameters.isEmpty()) {
            return;
        }
        String category = spinnerParameters.get("category");
        if (category != null) {
            Integer position = getCategoryPositionFromName(category);
            if (position != null) {
                shouldSetSpinnerFromDeepLink = true;
                view.selectCategory(position);
            }
        }
    }

    private final void setDocumentTypeFromDeepLink() {
        // Clearing the flag ends the deep-link sequence whether or not a matching type is found.
        shouldSetSpinnerFromDeepLink = false;
        if (spinnerParameters.isEmpty()) {
            return;
        }
        String documentType = spinnerParameters.get("subCategory");
        if (documentType != null) {
            Integer position = getDocumentTypePositionFromName(documentType);
            if (position != null) {
                view.selectDocumentType(position);
            }
        }
    }

    /**
     * Returns the index of the first family whose display name equals the given name exactly, or
     * null when none match; with families named A and B, "B" gives 1.
     */
    private final java.lang.Integer getCategoryPositionFromName(java.lang.String category) {
        for (int index = 0; index < documentFamilyTypeList.size(); index++) {
            EspacePersoType type = documentFamilyTypeList.get(index).getEspacePersoType();
            String name = type != null ? type.getDisplayName() : null;
            if (Objects.equals(name, category)) {
                return index;
            }
        }
        return null;
    }

    /**
     * Searches only the selected family's types by transco label, and the first match wins;
     * returns null when no family is selected or nothing matches.
     */
    private final java.lang.Integer getDocumentTypePositionFromName(java.lang.String documentType) {
        DocumentFamilyType category = this.selectedCategory;
        List<DocumentType> documentTypes = category != null ? category.getDocumentTypes() : null;
        if (documentTypes != null) {
            for (int index = 0; index < documentTypes.size(); index++) {
                if (Objects.equals(documentTypes.get(index).getTranscoLabel(), documentType)) {
                    return index;
                }
            }
        }
        return null;
    }

    /**
     * The chosen type is put in ModelCache before navigation, so it is already in place when the
     * details screen opens.
     */
    public final void onValidateClick() {
        ModelCache.INSTANCE.setModels(selectedDocumentType);
        getNavigator().openDocumentUploadDetails();
    }

    /**
     * Static entry points that the subscription callbacks use to reach the private handlers.
     */
    public static final void forwardCategories(com.midevio.worker.module.documentupload.DocumentUploadPresenter presenter,
                                               @org.jetbrains.annotations.NotNull()
                                                   java.util.List<DocumentFamilyType> documentFamilyTypes) {
        presenter.onCategoriesSuccess(documentFamilyTypes);
    }

    public static final void forwardCategoriesError(com.midevio.worker.module.documentupload.DocumentUploadPresenter presenter,
                                                    @org.jetbrains.annotations.NotNull()
                                                        java.lang.Throwable t) {
        presenter.handleCategoriesError(t);
    }
}
