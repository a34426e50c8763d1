package com.midevio.worker.repository

import android.util.Pair
import com.midevio.worker.data.model.ApprovalStatus
import com.midevio.worker.data.model.Agency
import com.midevio.worker.data.model.Assignment
import com.midevio.worker.data.model.Attachment
import com.midevio.worker.data.model.Branch
import com.midevio.worker.data.model.Contract
import com.midevio.worker.data.model.Coordinates
import com.midevio.worker.data.model.CreateAccountRequest
import com.midevio.worker.data.model.Document
import com.midevio.worker.data.model.DocumentFamily
import com.midevio.worker.data.model.FeaturesConfiguration
import com.midevio.worker.data.model.JobLocation
import com.midevio.worker.data.model.Leave
import com.midevio.worker.data.model.LeaveType
import com.midevio.worker.data.model.PaymentMethod
import com.midevio.worker.data.model.Profile
import com.midevio.worker.data.model.UploadedTypeWrapper
import com.midevio.worker.data.provider.network.common.dto.ApplicationIdentityHeader
import com.midevio.worker.misc.exception.DocumentEncodingException
import com.midevio.worker.misc.exception.DocumentTempGuidExpiredException
import com.midevio.worker.misc.exception.UserNotFoundException
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Predicate
import okhttp3.ResponseBody
import timber.log.Timber

abstract class BaseRepository {

    /**
     * Every error maps to true whatever its type, so a failed source reads as a positive result
     * instead of ending the stream with an error.
     */
    protected object AnyErrorToTrue : Function<Throwable, Boolean> {
        override fun apply(t: Throwable): Boolean = true
    }

    /**
     * Every error maps to false whatever its type, so a failure reads the same as a negative
     * result.
     */
    protected object AnyErrorToFalse : Function<Throwable, Boolean> {
        override fun apply(t: Throwable): Boolean = false
    }

    /**
     * Protected class composed of TypeToken usage to generate ApplicationIdentityHeader based from [TypeToken] generics.
     */
    protected class DtoTypeToken : TypeToken<ApplicationIdentityHeader>()

    /**
     * Sorts documents by issue date; a document without one fails the sort.
     */
    protected object DocumentsSortedByDate : Function<List<Document>, List<Document>> {
        /**
         * Ascending, earliest issue date first. sortedWith returns a new list and is stable, so
         * documents with equal dates keep their input order.
         */
        override fun apply(documents: List<Document>): List<Document> = documents.sortedWith(DocumentDateComparator)

        object DocumentDateComparator : Comparator<Document> {
            override fun compare(first: Document,
                                 second: Document): Int {
                // Throws as soon as a compared document has no issue date. An empty or single-item
                // list is never compared, so it sorts without this check.
                val approvalDate1 = first.issueDate ?: throw IllegalArgumentException()
                val approvalDate2 = second.issueDate ?: throw IllegalArgumentException()
                return compareValues(approvalDate1, approvalDate2)
            }
        }
    }

    protected object BranchesSortedByDate : Function<List<Branch>, List<Branch>> {
        override fun apply(branches: List<Branch>): List<Branch> = branches.sortedWith(BranchDateDescendingComparator)

        object BranchDateDescendingComparator : Comparator<Branch> {
            override fun compare(first: Branch,
                                 second: Branch): Int {
                // Arguments are swapped for descending order, largest maxAmount first.
                // compareValues ranks null below any value, so null amounts end up last.
                return compareValues(second.maxAmount, first.maxAmount)
            }
        }
    }

    protected class BranchStatusListsMerger private constructor() {
        /**
         * The companion object itself is the Function4, so the class name can be passed as the
         * combiner. The private constructor keeps the class from being instantiated.
         */
        companion object : Function4<List<Assignment>,
                List<Assignment>,
                List<Assignment>,
                List<Assignment>,
                List<Assignment>> {
            override fun apply(future: List<Assignment>,
                               onGoing: List<Assignment>,
                               upComing: List<Assignment>,
                               passed: List<Assignment>): List<Assignment> {
                // Output order is future, onGoing, upComing, then passed. Duplicates across lists
                // are kept, and empty lists add nothing.
                return listOf(future, onGoing, upComing, passed)
                        .flatten()
            }
        }
    }

    protected object NonNullBooleanPredicate : Predicate<Boolean> {
        /**
         * Lets only true values through.
         */
        override fun test(aBoolean: Boolean): Boolean = aBoolean
    }

    /**
     * Pairer of profile and payment method.
     */
    protected object ProfileContractPairer : BiFunction<Profile, PaymentMethod, Pair<Profile, PaymentMethod>> {
        override fun apply(t1: Profile,
                           t2: PaymentMethod): Pair<Profile, PaymentMethod> = Pair(t1, t2)
    }

    protected object ProfileBranchPairer : BiFunction<Profile, String, Pair<Profile, String>> {
        override fun apply(t1: Profile,
                           t2: String): Pair<Profile, String> = Pair(t1, t2)
    }

    protected object ProfileKeyedPairer : BiFunction<Assignment, Profile, Pair<String, Assignment>> {
        override fun apply(t1: Assignment,
                           t2: Profile): Pair<String, Assignment> = Pair(t2.name, t1)
    }

    protected object DocumentsWithLongPassthrough : BiFunction<List<Document>, Long, List<Document>> {
        /**
         * The Long is discarded and only the document list goes downstream.
         */
        override fun apply(t1: List<Document>,
                           t2: Long): List<Document> = t1
    }

    protected object DocumentsWithCountPassthrough : BiFunction<List<Document>, Long, List<Document>> {
        /**
         * The count is discarded and the list is returned unchanged.
         */
        override fun apply(t1: List<Document>,
                           t2: Long): List<Document> = t1
    }

    protected object BranchListPassthrough : BiFunction<Long, List<Branch>, List<Branch>> {
        /**
         * The Long is discarded and only the branch list goes downstream.
         */
        override fun apply(t1: Long,
                           t2: List<Branch>): List<Branch> = t2
    }

    protected object BooleanLongCombiner : BiFunction<Boolean, Long, Boolean> {

        /**
         * Only the Boolean is kept and the Long is ignored.
         */
        override fun apply(t1: Boolean,
                           t2: Long): Boolean = t1

    }

    protected object ProfileIdMapper : Function<Profile, String> {
        override fun apply(profile: Profile): String = profile.leaId
    }

    /**
     * Error consumers
     */
    protected object BranchLoadErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The error is swallowed.
            emptyList<Any>()
        }
    }

    protected object ProfileLoadErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The error is swallowed.
            emptyList<Any>()
        }
    }

    protected object DocumentErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) = Timber.e(throwable)

    }

    protected object FeatureLoadErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The error is swallowed.
            emptyList<Any>()
        }
    }

    protected object ContractLoadErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The error is swallowed.
            emptyList<Any>()
        }
    }

    protected object BranchErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) = Timber.e(throwable)
    }

    protected object ContractErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) = Timber.e(throwable)
    }

    protected object FeaturesToCompletable : Function<FeaturesConfiguration, CompletableSource> {
        override fun apply(t: FeaturesConfiguration): Completable {
            // Completes immediately, whatever the configuration holds.
            return Completable.complete()
        }
    }

    protected class UploadDocumentMapper(private val repository: BaseRepository,
                                         private val attachment: Attachment,
                                         private val documentCode: String,
                                         private val request: CreateAccountRequest) : Function<String, CompletableSource> {
        override fun apply(t: String): Completable {
            // t is the encoded file content, sent together with the attachment's name as the file
            // pair.
            return repository.wrapCompletable(repository.documentProvider().uploadDocument(
                    documentCode = documentCode,
                    createAccountRequest = request,
                    file = Pair(attachment.name, t)
            ))
        }
    }

    protected class ContractResponsePairer(private val contract: Contract) : Function<ResponseBody, Pair<Contract, ResponseBody>> {
        override fun apply(t: ResponseBody): Pair<Contract, ResponseBody> {
            return Pair(contract, t)
        }
    }

    /**
     * Collects the zipped contract and response pairs into a list.
     */
    protected object ContractResponsesCollector : Function<Array<Any?>, List<Pair<Contract, ResponseBody>>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: Array<Any?>): List<Pair<Contract, ResponseBody>> {
            // Erasure means the cast checks only that the element is a Pair. A non-Pair element
            // throws ClassCastException here, while wrong contents fail only when they are read.
            return t.map { it as Pair<Contract, ResponseBody> }
        }
    }

    protected class FeatureDocumentFamilies(private val documents: Observable<List<Document>>,
                                            private val uploadedTypes: Observable<UploadedTypeWrapper>,
                                            private val profiles: Observable<Profile>) : Function<FeaturesConfiguration, Observable<List<DocumentFamily>>> {
        override fun apply(t: FeaturesConfiguration): Observable<List<DocumentFamily>> {
            // The configuration is ignored. combineLatest emits nothing until all three sources
            // have emitted, then emits again whenever any one of them does.
            return Observable.combineLatest(
                    documents,
                    uploadedTypes,
                    profiles,
                    DocumentFamilyCombiner
            )
        }

        protected object DocumentFamilyCombiner : Function3<List<Document>, UploadedTypeWrapper, Profile, List<DocumentFamily>> {
            override fun apply(t1: List<Document>,
                               t2: UploadedTypeWrapper,
                               t3: Profile): List<DocumentFamily> {
                return buildDocumentFamilies(t1, t2, t3)
            }

            private fun buildDocumentFamilies(documents: List<Document>,
                                              uploadedTypeWrapper: UploadedTypeWrapper,
                                              profile: Profile) = DocumentFamilyBuilder.buildUploadedDocuments(documents.toMutableList(), uploadedTypeWrapper, profile)
        }
    }

    protected object UserNotFoundFallback : Function<Throwable, ObservableSource<out String>> {
        override fun apply(error: Throwable): Observable<String> {
            // A UserNotFoundException is replaced with a new instance and other errors pass
            // unchanged. Both branches stay errors, so the stream never recovers here.
            return if (error is UserNotFoundException) {
                Observable.error(UserNotFoundException())
            } else {
                Observable.error(error)
            }
        }
    }

    protected class EncodedDocumentPairMapper(private val attachment: Attachment) : Function<String?, Pair<Attachment, String>> {
        override fun apply(encodedFile: String?): Pair<Attachment, String> {
            // A null encoding becomes DocumentEncodingException, so the returned pair never holds
            // null.
            if (encodedFile == null) {
                throw DocumentEncodingException()
            }
            return Pair(attachment, encodedFile)
        }
    }

    protected object CategoryKeysMapper : Function<Map<Coordinates, List<Agency>>, List<Coordinates>> {
        /**
         * The key order follows the map's own iteration order.
         */
        override fun apply(t: Map<Coordinates, List<Agency>>): List<Coordinates> = t.keys.toList()
    }

    protected object DocumentTempGuidErrorMapper : Function<Throwable, ObservableSource<out Document>> {
        override fun apply(t: Throwable): Observable<Document> {
            // An expired temp GUID is replaced with a new exception instance and other errors pass
            // unchanged. Both branches stay errors.
            return if (t is DocumentTempGuidExpiredException) {
                Observable.error(DocumentTempGuidExpiredException())
            } else {
                Observable.error(t)
            }
        }
    }

    protected object RejectedEventFilter : Function<List<Leave>, List<Leave>> {
        override fun apply(t: List<Leave>): List<Leave> {
            // Bank holidays are always kept, even when rejected. Other leaves are dropped only
            // when their status is REJECTED.
            return t.filter { it.type == LeaveType.BANK_HOLIDAY || !it.statusValue.equals(other = ApprovalStatus.REJECTED) }
        }
    }

    protected object ScoredItemListPassthrough : Function<List<JobLocation>, List<JobLocation>> {
        override fun apply(t: List<JobLocation>): List<JobLocation> = t
    }

    protected object ScoreDescendingComparator : Comparator<JobLocation> {
        override fun compare(o1: JobLocation,
                             o2: JobLocation): Int = o2.population.compareTo(o1.population)
    }

}
